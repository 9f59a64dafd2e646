package com.ralbefen;

/**
 * A utility class that can be used to reference data binding variables from the Java code.
 * <p>
 * It serves the same functionality as the R class but for the variables that are used inside the
 * data binding layout expressions.
 */
@SuppressWarnings("ALL")
public class BR {
  public static final int _all = 0;
  /**
   * Must stay in step with InnerBrLookup in DataBinderMapperImpl, which maps 1 to "viewModel".
   */
  public static final int viewModel = 1;
}
