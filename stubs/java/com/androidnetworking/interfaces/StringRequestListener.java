// Stand-in for Fast Android Networking (not on Maven Central): receives a request's body as text.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError error);
}
