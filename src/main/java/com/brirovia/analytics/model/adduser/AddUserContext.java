/*
 * Holds the client context sent with an add-user request as six string-keyed maps for app, device,
 * library, network, os and screen details. Gson maps each field to the JSON key named in its
 * annotation, and the getters and setters pass the map references in and out as they are, without
 * copying.
 */
package com.brirovia.analytics.model.adduser;

import java.io.Serializable;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class AddUserContext implements Serializable {

    @SerializedName(value = "app")
    private HashMap<String, String> app;
    @SerializedName(value = "device")
    private HashMap<String, String> device;
    @SerializedName(value = "library")
    private HashMap<String, String> library;
    /**
     * network is the only map whose values are Object rather than String, so it can carry non-text
     * JSON values such as numbers or booleans next to strings.
     */
    @SerializedName(value = "network")
    private HashMap<String, Object> network;
    @SerializedName(value = "os")
    private HashMap<String, String> os;
    @SerializedName(value = "screen")
    private HashMap<String, String> screen;

    public HashMap<String, String> getApp() {
        return app;
    }

    public HashMap<String, String> getDevice() {
        return device;
    }

    public HashMap<String, String> getLibrary() {
        return library;
    }

    public HashMap<String, Object> getNetwork() {
        return network;
    }

    public HashMap<String, String> getOs() {
        return os;
    }

    public HashMap<String, String> getScreen() {
        return screen;
    }

    public void setApp(HashMap<String, String> app) {
        this.app = app;
    }

    public void setDevice(HashMap<String, String> device) {
        this.device = device;
    }

    public void setLibrary(HashMap<String, String> library) {
        this.library = library;
    }

    public void setNetwork(HashMap<String, Object> network) {
        this.network = network;
    }

    public void setOs(HashMap<String, String> os) {
        this.os = os;
    }

    public void setScreen(HashMap<String, String> screen) {
        this.screen = screen;
    }
}
