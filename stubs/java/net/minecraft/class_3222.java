package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity. */
public class class_3222 {
    public class_3244 field_13987;
}
