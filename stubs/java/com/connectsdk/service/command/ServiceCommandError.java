// Stand-in for Connect SDK's ServiceCommandError (not served by any registry): the error a failed device command reports.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
