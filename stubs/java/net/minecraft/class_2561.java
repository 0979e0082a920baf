package net.minecraft;

/** Stand-in for Minecraft's Text. */
public record class_2561(String string) {
}
