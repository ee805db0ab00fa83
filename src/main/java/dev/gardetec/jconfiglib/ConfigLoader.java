/*
 * Turns a JSON file into a config object. An existing file is parsed whole by a lenient Gson,
 * which accepts the // comment lines this class writes. Otherwise a fresh instance from the
 * no-argument constructor supplies the defaults: each @ConfigField field is written as a property
 * under a // comment line, and that same instance is returned. I/O errors are rethrown as
 * UncheckedIOException and reflective errors as IllegalStateException.
 */
package dev.gardetec.jconfiglib;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads a config class's @ConfigField values from a JSON file, which may hold // comments. An absent
 * file is written with the class's defaults, each field under its comment.
 */
public final class ConfigLoader {
    private static final Gson GSON = new GsonBuilder().setStrictness(Strictness.LENIENT).create();

    public static <T> T load(Path file, Class<T> type) {
        try {
            if (Files.exists(file)) {
                return GSON.fromJson(Files.readString(file), type);
            }
            T defaults = type.getDeclaredConstructor().newInstance();
            StringBuilder json = new StringBuilder("{\n");
            for (Field field : type.getDeclaredFields()) {
                ConfigField annotation = field.getAnnotation(ConfigField.class);
                if (annotation == null) continue;
                field.setAccessible(true);
                // The builder holds exactly "{\n", length 2, until the first property is added, so
                // commas fall only between properties.
                if (json.length() > 2) json.append(",\n");
                // Gson quotes and escapes the name and encodes the value, e.g.
                // "quantumStorageRingDropChance": 0.01.
                json.append("  // ").append(annotation.comment()).append("\n  ")
                        .append(GSON.toJson(field.getName())).append(": ").append(GSON.toJson(field.get(defaults)));
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, json.append("\n}\n"));
            // The file just written is not read back; the caller gets the defaults instance
            // itself.
            return defaults;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
