package com.ralbefen.net.bean;

import java.io.Serializable;

/**
 * A NetApi result that no screen reads yet.
 */
public class ErrorQuestionBean implements Serializable {
}
