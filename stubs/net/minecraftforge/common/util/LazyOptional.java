// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.Optional;

/**
 * Already resolved; nothing lazy.
 */
public record LazyOptional<T>(Optional<T> resolve) {
    public boolean isPresent() { return resolve.isPresent(); }
}
