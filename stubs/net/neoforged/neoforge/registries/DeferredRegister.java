// Stand-in for the mod loader's deferred register. The loader makes the entries during its registry
// event on the mod's bus; this stand-in makes them when the register is handed that bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();

    private DeferredRegister() {
    }

    public static <T> DeferredRegister<T> create(ResourceLocation registryName, String namespace) {
        return new DeferredRegister<>();
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        // The name is ignored, so a duplicate name is not refused here, whereas the loader refuses
        // it.
        DeferredHolder<T, I> holder = new DeferredHolder<>(factory);
        entries.add(holder);
        return holder;
    }

    public void register(IEventBus bus) {
        entries.forEach(DeferredHolder::bind);
    }
}
