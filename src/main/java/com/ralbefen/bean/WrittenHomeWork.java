package com.ralbefen.bean;

import java.io.Serializable;

/**
 * A NetApi result that no screen reads yet.
 */
public class WrittenHomeWork implements Serializable {
}
