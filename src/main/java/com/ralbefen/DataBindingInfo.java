package com.ralbefen;

/**
 * CLASS FOR INTERNAL USE. DO NOT USE!
 */
@SuppressWarnings("ALL")
public class DataBindingInfo {
}
