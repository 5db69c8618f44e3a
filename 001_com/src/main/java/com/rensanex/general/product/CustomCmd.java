package com.rensanex.general.product;

/** A command the production tool may run by name, with the handler that runs it. */
public class CustomCmd {
    public interface CustomCmdHandler {
        /** Returns 0 when the command was carried out. */
        int handler(String ip, String cmd);
    }

    private final String cmd;
    private final CustomCmdHandler handler;

    public CustomCmd(String cmd, CustomCmdHandler handler) {
        this.cmd = cmd;
        this.handler = handler;
    }

    public String getCmd() {
        return cmd;
    }

    public CustomCmdHandler getHandler() {
        return handler;
    }
}
