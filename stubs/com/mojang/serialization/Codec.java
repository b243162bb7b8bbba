// Stand-in for the game's serialization library (DFU), which no registry here serves: a type only.
package com.mojang.serialization;

public interface Codec<A> {
}
