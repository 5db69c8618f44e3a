/*
 * Empty type with no fields or methods of its own.
 */
package com.rensanex.general.active.http;

public class BaseResponse {
}
