package com.dalveno.generic.retrofitServiceImpl;

/**
 * The payload of a service's result when the request failed.
 */
public class ErrorResponse {
}
