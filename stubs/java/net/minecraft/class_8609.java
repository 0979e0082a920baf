package net.minecraft;

/** Stand-in for Minecraft's ServerCommonNetworkHandler. */
public abstract class class_8609 {
    protected final class_2535 field_45013;

    protected class_8609(class_2535 connection) {
        this.field_45013 = connection;
    }

    public void method_14364(class_2596<?> packet) {
        field_45013.method_10743(packet);
    }

    /**
     * Only records it; Minecraft also closes the connection.
     */
    public void method_52396(class_2561 reason) {
        field_45013.disconnectReason = reason;
    }

    public void method_55851(class_9091 packet) {
        method_52396(new class_2561("Unexpected cookie response"));
    }
}
