/*
 * Empty supertype of AdListResponse and ImpressionResponse; it adds no fields of its own.
 */
package com.tellevio.india.api.model;

public class BaseResponse {
}
