package net.minecraft;

/** Stand-in for Minecraft's ClientConnection: keeps what it sends for the client to read. */
public class class_2535 {
    public final java.util.List<class_2596<?>> sent = new java.util.ArrayList<>();
    public class_2561 disconnectReason;

    public void method_10743(class_2596<?> packet) {
        sent.add(packet);
    }
}
