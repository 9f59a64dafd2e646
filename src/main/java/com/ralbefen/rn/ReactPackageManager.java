/*
 * Registers this package's native pieces with React Native: three bridge modules,
 * ReactToNativeModule, AnalyticsModule and RTTrackerModule, and one view manager,
 * RecordViewManager. Each is created fresh for the given application context, and anything left
 * out of these lists is not reachable from JavaScript.
 */
package com.ralbefen.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ReactPackageManager implements ReactPackage {
    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        List<NativeModule> list = new ArrayList<>();
        list.add(new ReactToNativeModule(reactContext));
        list.add(new AnalyticsModule(reactContext));
        list.add(new RTTrackerModule(reactContext));
        return list;
    }

    @Override
    @Nonnull
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        List<ViewManager> list=new ArrayList<>();
        list.add(new RecordViewManager());
        return list;
    }
}
