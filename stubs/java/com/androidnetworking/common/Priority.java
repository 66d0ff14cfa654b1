// Stand-in for Fast Android Networking (not on Maven Central): request priority, kept with the request.
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
