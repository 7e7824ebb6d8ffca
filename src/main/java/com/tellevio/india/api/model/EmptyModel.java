/*
 * Has no fields, so Gson ignores every key when parsing into it.
 */
package com.tellevio.india.api.model;

public class EmptyModel {
}
