/*
 * Holds an action string plus optional data; the one-argument constructor leaves data null, and
 * neither value changes after construction.
 */
package com.welvovan.jycl.base;

public class Event {
    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    private String action;
    private String data;

    public Event(String action) {
        this.action = action;
    }

    public Event(String action, String data) {
        this.action = action;
        this.data = data;
    }
}
