// Stand-in for Fabric Loader's FabricLoader: the environment type and config folder, set by the host
// that starts the mod.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;

public interface FabricLoader {
    Host HOST = new Host();

    static FabricLoader getInstance() {
        return HOST;
    }

    EnvType getEnvironmentType();

    Path getConfigDir();

    final class Host implements FabricLoader {
        public EnvType environmentType = EnvType.CLIENT;
        public Path configDir = Path.of("config");

        @Override
        public EnvType getEnvironmentType() {
            return environmentType;
        }

        @Override
        public Path getConfigDir() {
            return configDir;
        }
    }
}
