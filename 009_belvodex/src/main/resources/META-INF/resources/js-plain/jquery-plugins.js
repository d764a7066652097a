// The program's own jQuery plugins, loaded by the masked input (MaskedInput): caret, the caret of an input as the
// masked input widget reads and sets it (js-plain/maskedInput-widget.js). caret() gives {begin, end};
// caret(begin[, end]) sets it.
(function ($) {
    $.fn.caret = function (begin, end) {
        if (this.length === 0 || this.is(":hidden")) {
            return undefined;
        }
        if (typeof begin === "number") {
            end = typeof end === "number" ? end : begin;
            return this.each(function () {
                this.setSelectionRange(begin, end);
            });
        }
        return {begin: this[0].selectionStart, end: this[0].selectionEnd};
    };
})(jQuery);
