/*
 * Three no-argument setup hooks that an implementing activity must provide.
 */
package com.zalsalix.cclib.base.imp;

public interface IBaseActivity {
    void initParam();

    void initData();

    void initViewObservable();
}
