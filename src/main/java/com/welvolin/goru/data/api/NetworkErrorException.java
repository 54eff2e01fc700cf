/*
 * An IOException that carries only the given message and adds no fields.
 */
package com.welvolin.goru.data.api;

import java.io.IOException;

public class NetworkErrorException extends IOException {
    public NetworkErrorException(String errorMessage) {
        super(errorMessage);
    }
}
