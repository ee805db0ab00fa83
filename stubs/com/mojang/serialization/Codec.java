// Stand-in for DataFixerUpper's Codec: the mod only hands one to a component builder.
package com.mojang.serialization;

public interface Codec<A> {
}
