/*
 * Stand-in for the MTA stats SDK's start failure.
 */
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
