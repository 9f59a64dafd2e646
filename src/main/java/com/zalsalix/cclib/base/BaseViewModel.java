/*
 * Holds one UIChangeLiveData per view model: a subclass sets values on its six channels, and the
 * observing screen reacts to them. Each channel is a plain MutableLiveData, so it keeps its last
 * value and hands it again to any observer that attaches later, for example after the screen is
 * recreated. The view model also stores a LifecycleProvider that is given to it from outside.
 */
package com.zalsalix.cclib.base;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

/**
 * View model of BaseMvvmActivity: a subclass posts UI events through getUC(), which the activity
 * turns into dialogs, screen starts, finish and back.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {
    /**
     * Final and created with the view model, so observers registered through getUC stay on the
     * same channels for the view model's whole life.
     */
    private final UIChangeLiveData uc = new UIChangeLiveData();
    /**
     * Null until injectLifecycleProvider is called.
     */
    private LifecycleProvider lifecycle;

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    public static final class UIChangeLiveData {
        /**
         * The dialog channel carries a String and the others carry Booleans or Maps; the getters
         * hand out the mutable objects themselves.
         */
        private final MutableLiveData<String> showDialogEvent = new MutableLiveData<>();
        private final MutableLiveData<Boolean> dismissDialogEvent = new MutableLiveData<>();
        private final MutableLiveData<Map<String, Object>> startActivityEvent = new MutableLiveData<>();
        private final MutableLiveData<Map<String, Object>> startContainerActivityEvent = new MutableLiveData<>();
        private final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
        private final MutableLiveData<Boolean> onBackPressedEvent = new MutableLiveData<>();

        public MutableLiveData<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public MutableLiveData<Boolean> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public MutableLiveData<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public MutableLiveData<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivityEvent;
        }

        public MutableLiveData<Boolean> getFinishEvent() {
            return finishEvent;
        }

        public MutableLiveData<Boolean> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }
    }

    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String CANONICAL_NAME = "CANONICAL_NAME";
        public static final String BUNDLE = "BUNDLE";
    }
}
