// The widgets of the masked inputs that PrimeFaces' widget builder creates (MaskedInput, SSNMaskedInput): the
// input takes its mask while it is typed in. Mask symbols: 0 a digit, A a letter, # a letter or digit, ? the rest
// is optional; any other symbol is a separator written as it stands. A value holding * is the masked value the
// server shows: it is left as it stands (the server keeps the stored value for it). The jQuery this script is
// loaded with carries the caret plugin (js-plain/jquery-plugins.js, or PrimeFaces' own plugins).
(function ($) {
    var SYMBOLS = {"0": /[0-9]/, "A": /[A-Za-z]/, "#": /[A-Za-z0-9]/};

    /** The letters and digits of the text poured into the mask. */
    function format(text, mask) {
        var chars = text.replace(/[^A-Za-z0-9]/g, ""), result = "", i = 0;
        mask = mask.replace(/\?/g, "");
        for (var m = 0; m < mask.length && i < chars.length; m++) {
            var symbol = SYMBOLS[mask.charAt(m)];
            if (!symbol) {
                result += mask.charAt(m);
                continue;
            }
            while (i < chars.length && !symbol.test(chars.charAt(i))) {
                i++;
            }
            if (i < chars.length) {
                result += chars.charAt(i++);
            }
        }
        return result;
    }

    /** The position after the given number of letters and digits of the text. */
    function positionAfter(text, count) {
        var p = 0;
        for (; p < text.length && count > 0; p++) {
            if (/[A-Za-z0-9]/.test(text.charAt(p))) {
                count--;
            }
        }
        return p;
    }

    PrimeFaces.widget.MaskedInput = PrimeFaces.widget.BaseWidget.extend({
        init: function (cfg) {
            this._super(cfg);
            var input = $(document.getElementById(cfg.id));
            input.on("input", function () {
                var text = input.val();
                if (text.indexOf("*") < 0) {
                    var typed = text.substring(0, input.caret().begin).replace(/[^A-Za-z0-9]/g, "").length;
                    var formatted = format(text, cfg.mask);
                    input.val(formatted).caret(positionAfter(formatted, typed));
                }
            });
        }
    });

    PrimeFaces.widget.SSNInput = PrimeFaces.widget.MaskedInput.extend({});
})(jQuery);
