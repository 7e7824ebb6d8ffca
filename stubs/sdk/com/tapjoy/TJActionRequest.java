package com.tapjoy;

/** Stand-in for the Tapjoy SDK, which no registry serves (see README): an ad service that never has content here. */
public interface TJActionRequest {
}
