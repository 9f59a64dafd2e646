/*
 * Immutable message holding one int type, fixed at construction; each receiving handler decides
 * which type values it acts on.
 */
package com.ralbefen.event;

/**
 * Tells the open login and password screens to close or refill (see each VC's handler for the
 * types it acts on).
 */
public class FinishActivityEvent {

    private final int type;

    public FinishActivityEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
