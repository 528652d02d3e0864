/*
 * An empty class: it declares no fields or methods, so an instance carries no state.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

public class StreamingImage {
}
