package com.belvodex.ipb.eisa.utils.ssh.command;

import java.time.Duration;

/**
 * What a command run over SSH gave: its output, error output, exit code and how long it ran.
 */
public class ExecResult {
    private final String output;
    private final String errorOutput;
    private final int exitCode;
    private final Duration duration;

    public ExecResult(String output, String errorOutput, int exitCode, Duration duration) {
        this.output = output;
        this.errorOutput = errorOutput;
        this.exitCode = exitCode;
        this.duration = duration;
    }

    public String getOutput() {
        return output;
    }

    public String getErrorOutput() {
        return errorOutput;
    }

    public int getExitCode() {
        return exitCode;
    }

    public Duration getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return String.format("exit %d in %s: %s%s", exitCode, duration, output, errorOutput);
    }
}
