/*
 * Builds a Qiniu "imageView2" thumbnail URL from a base image URL, a mode and optional width and
 * height. Callers set values on Builder, then build() hands the builder to the private
 * constructor, which copies them into immutable fields. The url getter then adds each part in a
 * fixed order: mode, then width, then height.
 */
package com.ralbefen.utils

import android.util.Log

import cn.drarovik.ccstudentsclient.common.utils.Model

class QiniuImageCrop private constructor(builder: Builder) {
    private val imgUrl: String
    private val model: Model?
    private val width: Int
    private val height: Int

    /**
     * Values are copied once, so changing the builder after build() does not affect this instance.
     */
    init {
        imgUrl = builder.getImgUrl()
        model = builder.getModel()
        width = builder.getWidth()
        height = builder.getHeight()
    }

    /** Image URL with the Qiniu "imageView2" thumbnail parameters appended. */
    val url: String
        get() {
            // For example, base "a.jpg" with width 200 and no height gives "a.jpg?imageView2/<mode
            // value>/w/200".
            val sb = StringBuffer(imgUrl)
            sb.append("?")
            sb.append("imageView2")
            if (model != null) {
                sb.append("/")
                sb.append(model.value)
            }
            // A zero width means unset, so its segment is omitted. The setters never store zero.
            if (width > 0) {
                sb.append("/")
                sb.append("w")
                sb.append("/")
                sb.append(width)
            }
            if (height > 0) {
                sb.append("/")
                sb.append("h")
                sb.append("/")
                sb.append(height)
            }
            // Logs the URL at error level on every read of this property.
            Log.e("QiniuImageCrop", sb.toString())
            return sb.toString()
        }

    class Builder(url: String) {
        private var _imgUrl: String
        fun getImgUrl(): String {
            return _imgUrl
        }

        private var _model: Model
        fun getModel(): Model {
            return _model
        }

        private var _height = 0
        fun getHeight(): Int {
            return _height
        }

        private var _width = 0
        fun getWidth(): Int {
            return _width
        }

        init {
            this._imgUrl = url
            // The default mode means every built URL carries a mode segment.
            _model = Model.MODEL_0
        }

        fun setModel(model: Model): Builder {
            _model = model
            return this
        }

        @Throws(IllegalArgumentException::class)
        fun setHeight(heightPx: Int): Builder {
            // Accepts 1 through 9999 inclusive. Anything else throws IllegalArgumentException and
            // leaves the stored height unchanged.
            require(!(heightPx > 9999 || heightPx <= 0)) { "heightPx >0  &&  heightPx <9999 " }
            _height = heightPx
            return this
        }

        @Throws(IllegalArgumentException::class)
        fun setWidth(widthPx: Int): Builder {
            require(!(widthPx > 9999 || widthPx <= 0)) { "widthPx >0  &&  widthPx <9999 " }
            _width = widthPx
            return this
        }

        fun build(): QiniuImageCrop {
            return QiniuImageCrop(this)
        }
    }
}
