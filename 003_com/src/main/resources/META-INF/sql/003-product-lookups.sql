-- Product lookups read by ProductLookupsImpl (003-beans.xml): the product list of the program's EO product (001), the
-- contexts offering it for new business, MPD and claims without policy, and its renewal-day settings (days).
MERGE INTO LookupList (id, lookupName, description) KEY (id) VALUES
  (-3001, 'Product', 'Products'),
  (-3002, 'QuoteExpirationDueDate', 'Days until a quote expires'),
  (-3003, 'ManualRenewDueDate', 'Days before expiration a manual renewal is due'),
  (-3004, 'AutoRenewDueDate', 'Days before expiration an automatic renewal is due'),
  (-3005, 'AutoRenewTaskDueDate', 'Days before expiration the automatic renewal task is due'),
  (-3006, 'AutoRenewIssueDueDate', 'Days before expiration an automatic renewal is issued'),
  (-3007, 'ManualRenewalDate', 'Days before expiration a manual renewal starts');
MERGE INTO LookupValue (DTYPE, id, code, value, productCd, effective, expiration) KEY (id) VALUES
  ('ProductCodeDisplayLookupValue', -3001, 'EO', 'Errors and Omissions', 'EO', NULL, NULL),
  ('NewBusinessProductContext', -3011, 'EO', NULL, NULL, NULL, NULL),
  ('MPDProductContext', -3012, 'EO', NULL, NULL, NULL, NULL),
  ('ClaimsWOPolicyProductContext', -3013, 'EO', NULL, NULL, NULL, NULL),
  ('RenewalDaysCodeLookupValue', -3002, 'EO', '30', 'EO', TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2999-12-31 00:00:00'),
  ('RenewalDaysCodeLookupValue', -3003, 'EO', '60', 'EO', TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2999-12-31 00:00:00'),
  ('RenewalDaysCodeLookupValue', -3004, 'EO', '45', 'EO', TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2999-12-31 00:00:00'),
  ('RenewalDaysCodeLookupValue', -3005, 'EO', '50', 'EO', TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2999-12-31 00:00:00'),
  ('RenewalDaysCodeLookupValue', -3006, 'EO', '35', 'EO', TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2999-12-31 00:00:00'),
  ('RenewalDaysCodeLookupValue', -3007, 'EO', '90', 'EO', TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2999-12-31 00:00:00');
MERGE INTO LookupList_LookupValue (LookupList_id, lookupValues_id, indexx) KEY (LookupList_id, indexx) VALUES
  (-3001, -3001, 0), (-3002, -3002, 0), (-3003, -3003, 0), (-3004, -3004, 0), (-3005, -3005, 0), (-3006, -3006, 0),
  (-3007, -3007, 0);
