-- The known addresses of the address registry, which address entry suggests and validates against (009-beans.xml).
MERGE INTO AddressRegistry (id, streetNumber, streetName, streetType, city, county, stateProvCd, postalCode, countryCd) KEY (id) VALUES
  (-9001, '1', 'Main', 'St', 'Springfield', 'Sangamon', 'IL', '62701', 'US'),
  (-9002, '12', 'Main', 'St', 'Springfield', 'Sangamon', 'IL', '62701', 'US'),
  (-9003, '12', 'Oak', 'Ave', 'Springfield', 'Hampden', 'MA', '01103', 'US'),
  (-9004, '400', 'Broadway', NULL, 'New York', 'New York', 'NY', '10013', 'US');
