package com.ralbefen.net.bean;

import java.io.Serializable;

/**
 * A teacher's comment on a homework; no screen reads it yet.
 */
public class HomeworkCommentBean implements Serializable {
}
