/*
 * Only mode 0 is defined, and its value is the plain number 0.
 */
package cn.drarovik.ccstudentsclient.common.utils

/**
 * The mode of Qiniu's imageView2 thumbnail that QiniuImageCrop puts in the URL.
 */
enum class Model(val value: Int) {
    MODEL_0(0)
}
