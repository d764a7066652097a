-- The languages a user picks from (lookup "Language", read by LoggedInUserService): the code is language*country, as
-- LocaleChangeServiceImpl splits it.
MERGE INTO LookupList (id, lookupName, description) KEY (id) VALUES (-33001, 'Language', 'Languages');
MERGE INTO LookupValue (DTYPE, id, code, value) KEY (id) VALUES
  ('CodeValueLookup', -33001, 'en*US', 'English (United States)'),
  ('CodeValueLookup', -33002, 'en*GB', 'English (United Kingdom)'),
  ('CodeValueLookup', -33003, 'fr*CA', 'French (Canada)'),
  ('CodeValueLookup', -33004, 'de*DE', 'German (Germany)');
MERGE INTO LookupList_LookupValue (LookupList_id, lookupValues_id, indexx) KEY (LookupList_id, indexx) VALUES
  (-33001, -33001, 0), (-33001, -33002, 1), (-33001, -33003, 2), (-33001, -33004, 3);
