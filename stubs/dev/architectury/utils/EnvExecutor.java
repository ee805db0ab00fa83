// Stand-in for Architectury's EnvExecutor: runs code only on the side the loader reports.
package dev.architectury.utils;

import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;

public final class EnvExecutor {
    public static void runInEnv(Env env, Supplier<Runnable> task) {
        if (FabricLoader.getInstance().getEnvironmentType().name().equals(env.name())) {
            task.get().run();
        }
    }
}
