// Stand-in for the Gson copy inside the Tingyun SDK (com.networkbench.com.google.gson); hands on to com.google.gson.
package com.networkbench.com.google.gson;

public class JsonSyntaxException extends RuntimeException {
    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
