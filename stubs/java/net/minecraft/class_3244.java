package net.minecraft;

/** Stand-in for Minecraft's ServerPlayNetworkHandler. */
public class class_3244 extends class_8609 {
    public class_3244(class_2535 connection) {
        super(connection);
    }
}
