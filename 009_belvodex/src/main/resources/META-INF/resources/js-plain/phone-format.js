// The formatting of a phone input by its country's mask (UIInputPhone's change handler calls
// EXIGEN_IPB_FORMAT.Phone.formatPhone(this, mask)), as the server's MaskPhoneFormatter does it: each # of the mask
// takes the next digit of the number, the other characters are written as they are; digits the mask has no place
// for are appended.
var EXIGEN_IPB_FORMAT = EXIGEN_IPB_FORMAT || {};
EXIGEN_IPB_FORMAT.Phone = {
    formatPhone: function (input, mask) {
        var digits = input.value.replace(/\D/g, ""), formatted = "", next = 0;
        for (var i = 0; i < mask.length && next < digits.length; i++) {
            formatted += mask.charAt(i) === "#" ? digits.charAt(next++) : mask.charAt(i);
        }
        input.value = formatted + digits.substring(next);
    }
};
