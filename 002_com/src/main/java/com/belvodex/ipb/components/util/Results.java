/*
 * Builds, classifies, combines and enforces ResultStatus objects. Factory methods format a message
 * and wrap it with a severity and an optional code, and the predicates and severityOf classify a
 * result by status type, treating null as success. Merge and the message helpers copy or edit
 * messages on existing results, and the throw helpers raise a ValidationException carrying the
 * result.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.ResultStatusType;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.Map;

@Internal
public final class Results {

    /**
     * Constants are declared in increasing order of seriousness, which compareSeverities relies on
     * through their ordinals.
     */
    @Internal
    public static enum Severity {
        success,
        warning,
        danger
    }

    /**
     * Fixed lookup from status type to display severity; unlisted status types give null in
     * severityOf.
     */
    private static final Map<ResultStatusType, Severity> severityByResultStatusType = ImmutableMap.<ResultStatusType, Severity>builder()
            .put(ResultStatusType.Success, Severity.success)
            .put(ResultStatusType.SuccessWithWarnings, Severity.warning)
            .put(ResultStatusType.Failure, Severity.danger)
            .build();

    public static ResultStatus newResult(Message... messages) {
        return newResult(Lists.newArrayList(messages));
    }

    public static ResultStatus newResult(Iterable<Message> messages) {
        return withMessages(new ResultStatus(), messages);
    }

    /**
     * Constructor for error ResultStatus.
     */
    public static ResultStatus error(String message, Object... messageArgs) {
        return Results.error(null, message, messageArgs);
    }

    /**
     * Constructor for error ResultStatus.
     */
    public static ResultStatus error(String code, String message, Object... messageArgs) {
        return result(code, Message.Severity.ERROR, message, messageArgs);
    }

    /**
     * Constructor for warning ResultStatus.
     */
    public static ResultStatus warning(String message, Object... messageArgs) {
        return Results.warning(null, message, messageArgs);
    }

    /**
     * Constructor for warning ResultStatus.
     */
    public static ResultStatus warning(String code, String message, Object... messageArgs) {
        return result(code, Message.Severity.WARN, message, messageArgs);
    }

    private static ResultStatus result(String code, Message.Severity severity, String message, Object... messageArgs) {
        // The message is a String.format pattern, so a literal percent sign must be written as %%;
        // for example ("Field %s missing", "amount") becomes "Field amount missing".
        return ResultStatus.getInstanceWithMessage(code, String.format(message, messageArgs), severity);
    }

    public static boolean isSuccess(ResultStatus result) {
        // A null result counts as success here while isWarning and isFailure return false for it,
        // so exactly one of the three holds for null.
        return result == null || result.getStatus() == ResultStatusType.Success;
    }

    public static boolean isWarning(ResultStatus result) {
        return result != null && result.getStatus() == ResultStatusType.SuccessWithWarnings;
    }

    public static boolean isFailure(ResultStatus result) {
        return result != null && result.getStatus() == ResultStatusType.Failure;
    }

    public static Severity severityOf(ResultStatus result) {
        return result == null
                ? Severity.success
                : severityByResultStatusType.get(result.getStatus());
    }

    public static int compareSeverities(Severity first, Severity second) {
        // Ordinal difference: comparing danger (2) with success (0) gives 2, so a positive value
        // means the first is more severe, and equal severities give 0.
        return first.ordinal() - second.ordinal();
    }

    public static ResultStatus merge(ResultStatus... results) {
        // Null arguments are skipped and messages are copied in argument order; the same Message
        // objects are shared, so contextify on the merged result also changes them in the inputs.
        ResultStatus merged = new ResultStatus();
        for (ResultStatus result : results) {
            if (result != null) {
                addMessages(merged, result);
            }
        }
        return merged;
    }

    public static void addMessages(ResultStatus to, ResultStatus from) {
        for (Message m : from.getMessageList()) {
            to.addMessage(m);
        }
    }

    public static ResultStatus withMessages(ResultStatus result, Iterable<Message> messages) {
        for (Message m : messages) {
            result.addMessage(m);
        }
        return result;
    }

    public static ResultStatus withMessage(ResultStatus result, Message message) {
        result.addMessage(message);
        return result;
    }

    public static String codify(String message) {
        // Wraps each double- or single-quoted segment in code tags without its quotes, so Field
        // "amount" is required becomes Field <code>amount</code> is required; the unmatched group
        // expands to empty.
        return message.replaceAll("\\\"([^\\\"]+)\\\"|'([^']+)'|\\\\S+", "<code>$1$2</code>");
    }

    public static ResultStatus contextify(ResultStatus result, String context) {
        for (Message m : result.getMessageList()) {
            m.setContext(context);
        }
        return result;
    }

    public static ResultStatus throwIfFailure(ResultStatus result) {
        throwIf(isFailure(result), result);
        return result;
    }

    public static ResultStatus throwIfAbsent(Optional<?> optional, ResultStatus result) {
        // The prepared result is thrown inside the exception when the Optional is absent and
        // returned unchanged otherwise.
        throwIf(!optional.isPresent(), result);
        return result;
    }

    public static void throwIf(boolean condition, ResultStatus result) {
        if (condition) {
            throw new ValidationException(result);
        }
    }

    public static boolean isProcessingException(Object obj) {
        return obj instanceof ProcessingException;
    }

}
