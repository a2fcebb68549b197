/*
 * Holds machine settings as LiveData, each with a starting value, so an observer receives a value
 * as soon as it subscribes. Every value is text except the heater flag. The setters use setValue,
 * so they must be called on the main thread.
 */
package com.clj.STMTableTop.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The machine's settings, shared by Home and Settings (activity scope). */
public class HomeViewModel extends ViewModel {

    private final MutableLiveData<String> batchCount = new MutableLiveData<>("0");
    /**
     * The mode is free text. Any string passed to setCurrentMode reaches observers unchecked.
     */
    private final MutableLiveData<String> currentMode = new MutableLiveData<>("manual");
    private final MutableLiveData<String> stampTime = new MutableLiveData<>("1");
    private final MutableLiveData<String> pauseTime = new MutableLiveData<>("1");
    /**
     * Numeric settings are stored as strings, for example "150" for the set temperature, and no
     * range check is made here.
     */
    private final MutableLiveData<String> setTemperature = new MutableLiveData<>("150");
    private final MutableLiveData<String> fallPullDelay = new MutableLiveData<>("0");
    private final MutableLiveData<String> fallPullOnTime = new MutableLiveData<>("1");
    /**
     * The heater flag is the only Boolean value, and it starts as false.
     */
    private final MutableLiveData<Boolean> heaterOn = new MutableLiveData<>(false);

    public LiveData<String> getBatchCount() {
        return batchCount;
    }

    public LiveData<String> getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(String mode) {
        currentMode.setValue(mode);
    }

    public LiveData<String> getStampTime() {
        return stampTime;
    }

    public void setStampTime(String value) {
        stampTime.setValue(value);
    }

    public LiveData<String> getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(String value) {
        pauseTime.setValue(value);
    }

    public LiveData<String> getSetTemperature() {
        return setTemperature;
    }

    public void setSetTemperature(String value) {
        setTemperature.setValue(value);
    }

    public LiveData<String> getFallPullDelay() {
        return fallPullDelay;
    }

    public void setFallPullDelay(String value) {
        fallPullDelay.setValue(value);
    }

    public LiveData<String> getFallPullOnTime() {
        return fallPullOnTime;
    }

    public void setFallPullOnTime(String value) {
        fallPullOnTime.setValue(value);
    }

    public LiveData<Boolean> getHeaterOn() {
        return heaterOn;
    }

    public void setHeaterOn(boolean on) {
        heaterOn.setValue(on);
    }
}
