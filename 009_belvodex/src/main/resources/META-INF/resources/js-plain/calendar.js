// The completion of a date typed into the calendar input (HtmlInputCalendarRenderer sets
// this.value=EXIGEN_IPB.Calendar.completeSimpleDate(this, datePattern) as its input change handler): the numbers
// typed are written in the pattern's places and separators, a one-digit month or day with a leading zero and a
// two-digit year of a yyyy pattern in this century. Text that does not give one number per place of the pattern
// stays as typed.
var EXIGEN_IPB = EXIGEN_IPB || {};
EXIGEN_IPB.Calendar = EXIGEN_IPB.Calendar || {};
EXIGEN_IPB.Calendar.completeSimpleDate = function (input, pattern) {
    var places = pattern.match(/[A-Za-z]+/g), separators = pattern.split(/[A-Za-z]+/), numbers = input.value.match(/\d+/g);
    if (places == null || numbers == null || numbers.length !== places.length) {
        return input.value;
    }
    var date = separators[0];
    for (var i = 0; i < places.length; i++) {
        var number = numbers[i];
        if (places[i] === "yyyy" && number.length === 2) {
            number = "20" + number;
        }
        while (number.length < places[i].length) {
            number = "0" + number;
        }
        date += number + separators[i + 1];
    }
    return date;
};
