// Stand-in for Forge's ForgeConfigSpec, on night-config.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;

public class ForgeConfigSpec {

    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new HashMap<>();
    private CommentedConfig config;

    public void correct(CommentedConfig config) {
        spec.correct(config);
        comments.forEach(config::setComment);
        this.config = config;
    }

    public static class Builder {

        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        /**
         * Stays set for every later key until comment is called again; Forge clears it after each
         * defined value.
         */
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }

        public IntValue defineInRange(String key, int value, int min, int max) { return new IntValue(define(key, value, min, max), key); }

        public DoubleValue defineInRange(String key, double value, double min, double max) { return new DoubleValue(define(key, value, min, max), key); }

        private <V extends Comparable<? super V>> ForgeConfigSpec define(String key, V value, V min, V max) {
            spec.spec.defineInRange(key, value, min, max);
            spec.comments.put(key, comment);
            return spec;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public record IntValue(ForgeConfigSpec spec, String key) { public Integer get() { return spec.config.get(key); } }

    public record DoubleValue(ForgeConfigSpec spec, String key) { public Double get() { return spec.config.get(key); } }
}
