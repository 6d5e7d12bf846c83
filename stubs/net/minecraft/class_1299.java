// Stand-in for Minecraft's EntityType: an id, a factory, and tag membership read once from the tag files on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    private static final Map<String, class_1299<?>> SPAWNABLE = new HashMap<>();
    private static final Map<class_6862<?>, Set<String>> TAGS = new HashMap<>();
    public static final class_1299<class_1646> field_6077 = new class_1299<>("villager", class_1646::new);
    public static final class_1299<class_1314> field_17713 = new class_1299<>("wandering_trader", class_1314::new);
    public static final class_1299<class_1543> field_6105 = new class_1299<>("pillager", class_1543::new);
    public static final class_1299<class_1543> field_6117 = new class_1299<>("vindicator", class_1543::new);
    public static final class_1299<class_1543> field_6090 = new class_1299<>("evoker", class_1543::new);
    public static final class_1299<class_1543> field_6065 = new class_1299<>("illusioner", class_1543::new);
    public static final class_1299<class_1640> field_6145 = new class_1299<>("witch", class_1640::new);
    public static final class_1299<class_3763> field_6134 = new class_1299<>("ravager", class_3763::new);
    public static final class_1299<class_1439> field_6147 = new class_1299<>("iron_golem", class_1439::new);
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player", null);
    private final class_2960 id;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String path, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.id = class_2960.method_60655("minecraft", path);
        this.factory = factory;
        if (factory != null) {
            SPAWNABLE.put(path, this);
        }
    }

    public static class_1299<?> byName(String name) {
        class_1299<?> type = SPAWNABLE.get(name);
        if (type == null) {
            throw new IllegalArgumentException("no mob called " + name + "; mobs: " + SPAWNABLE.keySet());
        }
        return type;
    }

    public T create(class_1937 world) {
        return factory.apply(this, world);
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return TAGS.computeIfAbsent(tag, class_1299::readTag).contains(id.toString());
    }

    private static Set<String> readTag(class_6862<?> tag) {
        String file = "data/" + tag.id().namespace() + "/tags/" + tag.registry().value().path() + "/" + tag.id().path() + ".json";
        Set<String> values = new HashSet<>();
        // Only the first tag file with this path on the class path is read, and entries are kept
        // as plain strings, so a "#" reference never matches and an object entry fails; Minecraft
        // merges the file from every data pack and resolves both.
        try (InputStream in = class_1299.class.getClassLoader().getResourceAsStream(file)) {
            if (in != null) {
                for (JsonElement value : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("values")) {
                    values.add(value.getAsString());
                }
            }
            return values;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return id.path();
    }
}
