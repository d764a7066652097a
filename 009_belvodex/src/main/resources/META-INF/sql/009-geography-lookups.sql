-- The countries and states of the country and state selection (GeographyService, 009-beans.xml): the country of the
-- address registry and its states.
MERGE INTO LookupList (id, lookupName, description) KEY (id) VALUES
  (-9101, 'Country', 'Countries'),
  (-9102, 'StateProvCd', 'States and provinces');
MERGE INTO LookupValue (DTYPE, id, code, value) KEY (id) VALUES
  ('CodeValueLookup', -9101, 'US', 'United States'),
  ('CodeValueLookup', -9111, 'IL', 'Illinois'),
  ('CodeValueLookup', -9112, 'MA', 'Massachusetts'),
  ('CodeValueLookup', -9113, 'NY', 'New York');
MERGE INTO LookupList_LookupValue (LookupList_id, lookupValues_id, indexx) KEY (LookupList_id, indexx) VALUES
  (-9101, -9101, 0), (-9102, -9111, 0), (-9102, -9112, 1), (-9102, -9113, 2);
