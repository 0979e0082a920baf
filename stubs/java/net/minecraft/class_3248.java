package net.minecraft;

/** Stand-in for Minecraft's ServerLoginNetworkHandler. */
public class class_3248 {
    private final class_2535 field_14158;

    public class_3248(class_2535 connection) {
        this.field_14158 = connection;
    }

    /**
     * Only records it; Minecraft also disconnects.
     */
    public void method_14380(class_2561 reason) {
        field_14158.disconnectReason = reason;
    }

    public void method_55851(class_9091 packet) {
        method_14380(new class_2561("Unexpected cookie response"));
    }
}
