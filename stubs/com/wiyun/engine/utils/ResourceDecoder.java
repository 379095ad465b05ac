/* Stand-in for the 2D game engine's resource decoder hook (stubs/). */
package com.wiyun.engine.utils;

/** Turns the stored bytes of a resource into the bytes the engine reads. */
public interface ResourceDecoder {
	byte[] decode(byte[] data);
}
