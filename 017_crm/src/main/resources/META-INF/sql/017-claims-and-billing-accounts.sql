-- The claims and billing accounts of the outside claims and billing systems, as their stand-ins in stubs/src/app/java
-- (CrmClaimsServiceImpl, CrmBillingAccountServiceImpl) read them by customer number (017-beans.xml).
CREATE TABLE IF NOT EXISTS ClaimStandIn (id BIGINT PRIMARY KEY, claimNumber VARCHAR(20) NOT NULL, customerNumber VARCHAR(20) NOT NULL,
  policyNumber VARCHAR(20), status VARCHAR(20), lossDate DATE, totalIncurred DECIMAL(19, 2));
MERGE INTO ClaimStandIn (id, claimNumber, customerNumber, policyNumber, status, lossDate, totalIncurred) KEY (id) VALUES
  (1, 'CL-1000001-1', 'C1000001', 'P-1000001', 'open', DATE '2024-03-02', 1250.00),
  (2, 'CL-1000001-2', 'C1000001', 'P-1000001', 'closed', DATE '2023-11-20', 480.00),
  (3, 'CL-1000002-1', 'C1000002', NULL, 'open', DATE '2024-05-14', 3100.00);
CREATE TABLE IF NOT EXISTS BillingAccountStandIn (id BIGINT PRIMARY KEY, accountNumber VARCHAR(20) NOT NULL, customerNumber VARCHAR(20) NOT NULL,
  currencyCd VARCHAR(3) NOT NULL, totalPaid DECIMAL(19, 2) NOT NULL, unpaidBalance DECIMAL(19, 2) NOT NULL, dueDay INT NOT NULL,
  dueAmount DECIMAL(19, 2) NOT NULL);
MERGE INTO BillingAccountStandIn (id, accountNumber, customerNumber, currencyCd, totalPaid, unpaidBalance, dueDay, dueAmount) KEY (id) VALUES
  (1, 'BA-1000001', 'C1000001', 'USD', 900.00, 300.00, 15, 150.00),
  (2, 'BA-1000002', 'C1000002', 'USD', 0.00, 420.00, 1, 420.00);
